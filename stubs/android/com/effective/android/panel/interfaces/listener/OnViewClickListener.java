// Stand-in for PanelSwitchHelper's OnViewClickListener: told of a click on an input or trigger view before
// the helper switches state.
package com.effective.android.panel.interfaces.listener;

import android.view.View;

public interface OnViewClickListener {
    void onClickBefore(View view);
}
