package cn.addapp.pickers.listeners;

/**
 * Replacement for android-pickers' OnItemPickListener (not served by any registry).
 */
public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
