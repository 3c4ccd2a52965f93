/*
 * Collects a fixed-length numeric password in a bottom dialog and hands it to an OnCallBack for
 * checking. onCreateDialog builds one cell per expected digit and a twelve-key pad. Digit and
 * delete taps edit a shared password buffer, and updateCells redraws the cells from it. The
 * waiting flag is set when the buffer reaches passwordCount and is cleared only by
 * setPasswordState; it blocks editing while the caller checks. setPasswordCount has to be called
 * before the dialog is created, because the cells are built from it once.
 */
package com.callalia.customeview.apppay;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalia.snzg.R;

/**
 * 支付密码键盘: a bottom sheet with one cell per digit and a digit pad. When the last digit is in,
 * the pad stops taking input and onInputCompleted is called; the caller checks the password and
 * answers with setPasswordState. true calls onPasswordCorrectly (the caller dismisses the
 * keypad), false shows the error and clears the input for another try.
 */
public class PasswordKeypad extends DialogFragment {

    private static final int[] KEY_IDS = {R.id.zq_key_0, R.id.zq_key_1, R.id.zq_key_2, R.id.zq_key_3,
            R.id.zq_key_4, R.id.zq_key_5, R.id.zq_key_6, R.id.zq_key_7, R.id.zq_key_8, R.id.zq_key_9};

    /**
     * Read both when building the cells and when deciding that input is complete, so the two agree
     * only if it does not change after the dialog is created.
     */
    private int passwordCount = 6;
    private OnCallBack callback;
    /**
     * Never grows past passwordCount, because inputDigit refuses digits once that length is
     * reached.
     */
    private final StringBuilder password = new StringBuilder();
    /**
     * True from the last digit until setPasswordState is called; while true, digit and delete taps
     * do nothing, so the submitted password cannot change during the check.
     */
    private boolean waiting = false;

    private LinearLayout cellsLayout;
    private TextView tvError;

    public PasswordKeypad() {
    }

    public void setPasswordCount(int passwordCount) {
        this.passwordCount = passwordCount;
    }

    public void setCallback(OnCallBack callback) {
        this.callback = callback;
    }

    public void setPasswordState(boolean correct) {
        setPasswordState(correct, "密码错误");
    }

    /**
     * Both branches release the waiting lock. On failure the buffer is emptied and the cells
     * blanked for a new try, and the message is shown only if the view exists.
     */
    public void setPasswordState(boolean correct, String errorMsg) {
        waiting = false;
        if (correct) {
            if (callback != null) {
                callback.onPasswordCorrectly();
            }
        } else {
            password.setLength(0);
            updateCells();
            if (tvError != null) {
                tvError.setText(errorMsg);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.ZQBottomDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.zq_password_keypad, null);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);

        cellsLayout = (LinearLayout) view.findViewById(R.id.zq_keypad_cells);
        tvError = (TextView) view.findViewById(R.id.zq_keypad_error);
        // Cells are square, and each cell after the first overlaps its neighbour by 1dp so their
        // borders share a line; for example, six 46dp cells take 6 × 46 − 5 = 271dp.
        int cellSize = dp(46);
        for (int i = 0; i < passwordCount; i++) {
            TextView cell = new TextView(getActivity());
            cell.setGravity(Gravity.CENTER);
            cell.setBackgroundResource(R.drawable.zq_keypad_cell);
            cell.setTextColor(getResources().getColor(R.color.zq_text));
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(cellSize, cellSize);
            lp.leftMargin = i == 0 ? 0 : -dp(1);
            cellsLayout.addView(cell, lp);
        }
        buildKeys((LinearLayout) view.findViewById(R.id.zq_keypad_keys));

        // The 取消 button dismisses the dialog and reports the cancel itself; onCancel below covers
        // the back key.
        view.findViewById(R.id.zq_keypad_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        view.findViewById(R.id.zq_keypad_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onForgetPassword();
                }
            }
        });
        updateCells();
        return dialog;
    }

    /**
     * Rows 1 2 3 / 4 5 6 / 7 8 9 / _ 0 删除.
     */
    private void buildKeys(LinearLayout keysLayout) {
        // Label length picks each key's role. One character is a digit whose id comes from KEY_IDS
        // by its value, the empty label is an inert spacer, and the longer label is delete. A new
        // row every third label gives four rows.
        String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        LinearLayout row = null;
        for (int i = 0; i < labels.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(getActivity());
                row.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52));
                rowLp.topMargin = 1;
                keysLayout.addView(row, rowLp);
            }
            final String label = labels[i];
            TextView key = new TextView(getActivity());
            key.setGravity(Gravity.CENTER);
            key.setText(label);
            key.setTextColor(getResources().getColor(R.color.zq_text));
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, label.length() == 1 ? 22 : 16);
            key.setBackgroundResource(label.length() == 1 ? R.color.zq_dialog_bg : R.color.zq_key_bg);
            if (label.length() == 1) {
                key.setId(KEY_IDS[Integer.parseInt(label)]);
                key.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inputDigit(label);
                    }
                });
            } else if (label.length() > 1) {
                key.setId(R.id.zq_key_del);
                key.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignored while waiting or when the buffer is empty, so deleteCharAt never
                        // gets index −1.
                        if (!waiting && password.length() > 0) {
                            password.deleteCharAt(password.length() - 1);
                            updateCells();
                        }
                    }
                });
            }
            // Zero width with weight 1 splits each row evenly among its three keys, with 1px gaps
            // between them.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lp.leftMargin = i % 3 == 0 ? 0 : 1;
            row.addView(key, lp);
        }
    }

    /**
     * With passwordCount 6, the sixth digit sets waiting and passes all six digits to
     * onInputCompleted, and a seventh tap returns early. Each accepted digit also clears an
     * earlier error.
     */
    private void inputDigit(String digit) {
        if (waiting || password.length() >= passwordCount) {
            return;
        }
        password.append(digit);
        if (tvError != null) {
            tvError.setText("");
        }
        updateCells();
        if (password.length() == passwordCount) {
            waiting = true;
            if (callback != null) {
                callback.onInputCompleted(password.toString(), this);
            }
        }
    }

    /**
     * Cells before the buffer length show a dot and the rest are blank; returns early if the cells
     * are not built yet.
     */
    private void updateCells() {
        if (cellsLayout == null) {
            return;
        }
        for (int i = 0; i < cellsLayout.getChildCount(); i++) {
            ((TextView) cellsLayout.getChildAt(i)).setText(i < password.length() ? "●" : "");
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * Converts to pixels for the screen density and truncates; for example, dp(46) is 92 at
     * density 2.0.
     */
    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
