// Stand-in for AndroidPicker's SinglePicker: show() lists the items in the dialog, the selected index
// checked; tapping an item picks it (the listener gets index and item) and closes the dialog.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import cn.qqtheme.framework.listener.OnItemPickListener;
import java.util.ArrayList;
import java.util.List;

public class SinglePicker<T> extends WheelPicker {
    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = new ArrayList<>(items);
        // Only a cancel button is added. AndroidPicker's SinglePicker reports the pick when its
        // submit button is pressed, while here a tap on a list item picks at once.
        dialog.setButton(android.content.DialogInterface.BUTTON_NEGATIVE, activity.getText(android.R.string.cancel), (d, w) -> d.dismiss());
    }

    /**
     * The width is ignored in this stub. AndroidPicker's SinglePicker uses it as the width of its
     * wheel.
     */
    public void setItemWidth(int itemWidth) { }

    public void setSelectedIndex(int index) { if (index >= 0 && index < items.size()) selectedIndex = index; }

    public void setOnItemPickListener(OnItemPickListener<T> listener) { onItemPickListener = listener; }

    @Override
    public void show() {
        ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<T>(activity, android.R.layout.simple_list_item_single_choice, items) {
            @Override public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (textColor != 0 && view instanceof TextView) ((TextView) view).setTextColor(textColor);
                return view;
            }
        });
        if (dividerConfig != null) { list.setDivider(new ColorDrawable(dividerConfig.getColor())); list.setDividerHeight(1); }
        if (!items.isEmpty()) list.setItemChecked(selectedIndex, true);
        list.setSelection(selectedIndex);
        list.setOnItemClickListener((parent, view, position, id) -> {
            selectedIndex = position;
            dismiss();
            if (onItemPickListener != null) onItemPickListener.onItemPicked(position, items.get(position));
        });
        dialog.setView(list);
        super.show();
    }
}
