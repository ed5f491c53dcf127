package com.example.dungou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class CustomListView extends ListView {
	public CustomListView(Context paramContext) {
		super(paramContext);
	}

	public CustomListView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	public CustomListView(Context paramContext, AttributeSet paramAttributeSet,
			int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
	}

	/**
	 * Only the height spec is replaced; the width spec passes through unchanged. Integer.MAX_VALUE >> 2
	 * fits in the size bits without touching the mode bits.
	 */
	@Override
	protected void onMeasure(int paramInt1, int paramInt2) {
		// measure with an AT_MOST spec of a huge height so every row is shown
		super.onMeasure(paramInt1, View.MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
	}
}
