/*
 * Reacts to page changes in SwitchActivity. A change to a new, non-negative position updates the
 * current page. A position past the last page also opens WelcomActivity and finishes the activity.
 */
package com.example.dungou;

import android.content.Intent;

import com.example.dungou.guid.PageChangeListener;

/**
 * 切换页面监听器.
 */
class SwitchPageListener implements PageChangeListener {
	final SwitchActivity switchActivity;

	SwitchPageListener(SwitchActivity switchActivity) {
		this.switchActivity = switchActivity;
	}

	@Override
	public void onPageChanged(int position) {
		System.out.println("view:--" + position);
		// 切换修改当前的索引
		if (position >= 0 && switchActivity.currentIndex != position) {
			// With pageCount 3, positions 0 to 2 stay here and 3 leaves. setCurrentPage still runs
			// after finish is called.
			if (position > (switchActivity.pageCount - 1)) {
		        //页面滑到了最后一页之外，进入欢迎页并结束页面
				switchActivity.startActivity(new Intent(switchActivity, WelcomActivity.class));
				switchActivity.finish();
			}
			switchActivity.setCurrentPage(position);
		}
	}
}
