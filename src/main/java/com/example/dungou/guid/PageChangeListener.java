package com.example.dungou.guid;

/**
 * A single callback that takes an int event code.
 */
public abstract interface PageChangeListener {
	public abstract void onPageChanged(int paramInt);
}
