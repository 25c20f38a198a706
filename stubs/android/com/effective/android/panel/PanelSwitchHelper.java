// Stand-in for PanelSwitchHelper: switches a window between none, the soft keyboard and one of the
// PanelViews found under the root view. A panel's trigger view toggles it; focusing an EditText goes to
// the keyboard; listeners hear each state change.
package com.effective.android.panel;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import com.effective.android.panel.interfaces.ContentScrollMeasurer;
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.interfaces.listener.OnViewClickListener;
import com.effective.android.panel.view.panel.PanelView;
import java.util.ArrayList;
import java.util.List;

public class PanelSwitchHelper {
    private static final int NONE = -1, KEYBOARD = 0;
    private final Builder builder;
    private final List<PanelView> panels = new ArrayList<>();
    private final List<EditText> inputs = new ArrayList<>();
    private int state = NONE;

    private PanelSwitchHelper(Builder builder) {
        this.builder = builder;
        // The library looks for panels inside a PanelSwitchLayout's panel container. This stub
        // collects every PanelView and every EditText anywhere under the root view.
        collect(builder.root);
        for (PanelView panel : panels) {
            panel.setVisibility(View.GONE);
            View trigger = builder.root.findViewById(panel.getBindingTriggerViewId());
            if (trigger != null) trigger.setOnClickListener(v -> {
                for (OnViewClickListener l : builder.viewClickListeners) l.onClickBefore(v);
                if (state == v.getId()) toKeyboardState(); else toPanelState(v.getId());
            });
        }
        for (EditText input : inputs) {
            // Focusing an input here reaches only the focus listeners. The library's helper also
            // calls onClickBefore on its OnViewClickListeners for clicks on the input view.
            input.setOnFocusChangeListener((v, hasFocus) -> {
                for (OnEditFocusChangeListener l : builder.focusListeners) l.onFocusChange(v, hasFocus);
                if (hasFocus) toKeyboardState();
            });
        }
    }

    private void collect(View view) {
        if (view instanceof PanelView) panels.add((PanelView) view);
        else if (view instanceof EditText) inputs.add((EditText) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i));
    }

    /** Closes an open panel or keyboard; true when it did (the back press is then consumed). */
    public boolean hookSystemBackByPanelSwitcher() {
        if (state == NONE) return false;
        resetState();
        return true;
    }

    /** Hides the panels and the keyboard. */
    public void resetState() {
        if (state == NONE) return;
        showPanel(null);
        hideKeyboard();
        state = NONE;
        for (OnPanelChangeListener l : builder.panelListeners) l.onNone();
    }

    /** Opens the panel bound to the trigger view with this id. */
    public void toPanelState(int triggerViewId) {
        PanelView panel = null;
        for (PanelView p : panels) if (p.getBindingTriggerViewId() == triggerViewId) panel = p;
        if (panel == null || state == triggerViewId) return;
        hideKeyboard();
        int oldWidth = panel.getWidth(), oldHeight = panel.getHeight();
        showPanel(panel);
        state = triggerViewId;
        Context c = panel.getContext();
        float density = c.getResources().getDisplayMetrics().density;
        int width = builder.root.getWidth() > 0 ? builder.root.getWidth() : c.getResources().getDisplayMetrics().widthPixels;
        // The library sizes an open panel to the measured soft-keyboard height. This stub reports
        // the panel's previous height instead, or 260 dp when the panel has not been laid out yet.
        int height = oldHeight > 0 ? oldHeight : (int) (260 * density);
        boolean portrait = c.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        for (OnPanelChangeListener l : builder.panelListeners) {
            l.onPanel(panel);
            l.onPanelSizeChange(panel, portrait, oldWidth, oldHeight, width, height);
        }
    }

    /** Hides the panels and brings up the keyboard for the first (or focused) input. */
    public void toKeyboardState() {
        if (state == KEYBOARD) return;
        showPanel(null);
        state = KEYBOARD;
        EditText input = null;
        for (EditText e : inputs) if (input == null || e.hasFocus()) input = e;
        if (input != null) {
            input.requestFocus();
            InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
        for (OnPanelChangeListener l : builder.panelListeners) l.onKeyboard();
    }

    private void showPanel(PanelView shown) {
        for (PanelView p : panels) p.setVisibility(p == shown ? View.VISIBLE : View.GONE);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) builder.root.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(builder.root.getWindowToken(), 0);
    }

    public static class Builder {
        final View root;
        final List<OnPanelChangeListener> panelListeners = new ArrayList<>();
        final List<OnEditFocusChangeListener> focusListeners = new ArrayList<>();
        final List<OnViewClickListener> viewClickListeners = new ArrayList<>();
        final List<ContentScrollMeasurer> scrollMeasurers = new ArrayList<>();

        public Builder(Activity activity) { this(activity.getWindow(), activity.getWindow().getDecorView()); }

        public Builder(Window window, View root) { this.root = root; }

        public Builder addPanelChangeListener(OnPanelChangeListener l) { panelListeners.add(l); return this; }

        public Builder addEditTextFocusChangeListener(OnEditFocusChangeListener l) { focusListeners.add(l); return this; }

        public Builder addViewClickListener(OnViewClickListener l) { viewClickListeners.add(l); return this; }

        /** Kept for the caller; the stand-in does not scroll content when a panel opens. */
        public Builder addContentScrollMeasurer(ContentScrollMeasurer m) { scrollMeasurers.add(m); return this; }

        public PanelSwitchHelper build(boolean showKeyboard) {
            PanelSwitchHelper helper = new PanelSwitchHelper(this);
            if (showKeyboard) helper.toKeyboardState();
            return helper;
        }
    }
}
