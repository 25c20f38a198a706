/*
 * Keeps e_2 items on a Stack for push and pop; finishAll calls c() on every item in push order,
 * oldest first, and then clears the stack.
 */
package app.ui.dialog;

import com.alipay.sdk.widget.e_2;

import java.util.Stack;

public class ActivityStack {

	public Stack<e_2> stack;

	{
		stack = new Stack<>();
	}

	public void finishAll() {
		if (isEmpty()) {
			return;
		}
		for (e_2 activity : stack) {
			activity.c();
		}
		stack.clear();
	}

	public void push(e_2 item) {
		stack.push(item);
	}

	public boolean isEmpty() {
		return stack.isEmpty();
	}

	public e_2 pop() {
		return stack.pop();
	}
}
