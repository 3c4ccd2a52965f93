package com.callalia.customeview.zqdialog.bottomview;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.customeview.zqdialog.impl.OnItemClickListener;
import com.callalia.snzg.R;

import java.util.List;

/**
 * 底部选择框: one row per item (its toString()) and a 取消 row, docked at the bottom of the screen.
 * Choosing a row closes the sheet and then calls the OnItemClickListener with the item and its
 * position. The rows are built at each show(), from the list last given to setItemsText.
 */
public class ZQAlertBottomView<T> extends Dialog {

    private LinearLayout itemsLayout;
    private List<T> items;
    private OnItemClickListener<T> itemClickListener;

    public ZQAlertBottomView(Context context) {
        super(context, R.style.ZQBottomDialog);
        setContentView(R.layout.zq_dialog_bottom);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemsLayout = (LinearLayout) findViewById(R.id.zq_bottom_items);
        findViewById(R.id.zq_bottom_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setItemsText(List<T> items) {
        this.items = items;
    }

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void show() {
        itemsLayout.removeAllViews();
        if (items != null) {
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getContext().getResources().getDisplayMetrics());
            for (int i = 0; i < items.size(); i++) {
                final T item = items.get(i);
                final int position = i;
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundResource(R.color.zq_dialog_bg);
                tv.setTextColor(getContext().getResources().getColor(R.color.zq_text));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setText(String.valueOf(item));
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item, position);
                        }
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                // A 1px gap lets the sheet's grey background show as the line between rows.
                lp.topMargin = i == 0 ? 0 : 1;
                itemsLayout.addView(tv, lp);
            }
        }
        super.show();
    }
}
