package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.addapp.pickers.listeners.OnItemPickListener;

import java.util.List;

/**
 * Replacement for android-pickers' SinglePicker (not served by any registry): a dialog listing
 * the items (each by String.valueOf), the selected index checked; tapping one closes it and hands
 * that item to the OnItemPickListener. The wheel's looks (loop, lines, shadow, sizes, colours)
 * have no counterpart in a list dialog, so those setters keep nothing.
 */
public class SinglePicker<T> {

    private final Activity activity;
    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setCanLoop(boolean canLoop) {
    }

    public void setLineVisible(boolean lineVisible) {
    }

    public void setShadowVisible(boolean shadowVisible) {
    }

    public void setTextSize(int textSize) {
    }

    public void setWheelModeEnable(boolean wheelModeEnable) {
    }

    public void setWeightWidth(float weightWidth) {
    }

    public void setItemWidth(int itemWidth) {
    }

    public void setSelectedTextColor(int color) {
    }

    public void setUnSelectedTextColor(int color) {
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setOnItemPickListener(OnItemPickListener<T> onItemPickListener) {
        this.onItemPickListener = onItemPickListener;
    }

    public void show() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (onItemPickListener != null) {
                            onItemPickListener.onItemPicked(which, items.get(which));
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
