// Stand-in for PanelSwitchHelper's OnEditFocusChangeListener: focus changes of the input views.
package com.effective.android.panel.interfaces.listener;

import android.view.View;

public interface OnEditFocusChangeListener {
    void onFocusChange(View view, boolean hasFocus);
}
