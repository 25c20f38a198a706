// Stand-in for AndroidPicker's OnItemPickListener: the item the user picked and its index.
package cn.qqtheme.framework.listener;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
