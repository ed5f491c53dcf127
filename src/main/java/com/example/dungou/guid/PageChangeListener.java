package com.example.dungou.guid;

/**
 * Told the page that a SwitchLayout has turned to.
 */
public interface PageChangeListener {
	void onPageChanged(int position);
}
