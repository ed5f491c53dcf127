/*
 * Draws the image clipped to the largest circle that fits the view. An optional fill circle is
 * drawn first, then the drawable through a bitmap shader over the same circle, then a stroked
 * border ring. Border width, color, overlay flag and fill color are read from XML attributes once,
 * in the constructor. ImageView's own drawing is not called, so scale type and padding have no
 * effect.
 */
package com.example.dungou.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.example.dungou.StyleableIds;

/**
 * 圆形图片，可带边框和底色
 */
public class CircleImageView extends ImageView {

	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int borderWidth;
	/** 边框是否盖在图片上，否则图片缩在边框内 */
	private final boolean borderOverlay;

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The TypedArray is recycled after reading. The defaults are no border, black border
		// color, no overlay and a transparent fill.
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CircleImageView);
		borderWidth = a.getDimensionPixelSize(StyleableIds.CircleImageView_civ_border_width, 0);
		borderPaint.setColor(a.getColor(StyleableIds.CircleImageView_civ_border_color, Color.BLACK));
		borderOverlay = a.getBoolean(StyleableIds.CircleImageView_civ_border_overlay, false);
		fillPaint.setColor(a.getColor(StyleableIds.CircleImageView_civ_fill_color, Color.TRANSPARENT));
		a.recycle();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(borderWidth);
	}

	private static Bitmap toBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Other drawables are rendered into a new ARGB bitmap at their intrinsic size. onDraw
		// calls this only when both sizes are positive, since createBitmap rejects zero or
		// negative sizes.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float outer = Math.min(cx, cy);
		// With overlay off, the image shrinks by the border width so the ring lies outside it. A
		// 200x100 view gives outer 50, and a border of 4 leaves inner 46.
		float inner = borderOverlay ? outer : outer - borderWidth;
		canvas.drawCircle(cx, cy, inner, fillPaint);
		Drawable drawable = getDrawable();
		// Drawables without an intrinsic size, such as a plain color, are skipped, which leaves
		// only the fill and the border.
		if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			Bitmap bitmap = toBitmap(drawable);
			// 按短边铺满圆形，居中
			float scale = 2 * inner / Math.min(bitmap.getWidth(), bitmap.getHeight());
			Matrix matrix = new Matrix();
			matrix.setScale(scale, scale);
			// The translation is applied after scaling, so the scaled bitmap's center lands on
			// (cx, cy).
			matrix.postTranslate(cx - bitmap.getWidth() * scale / 2, cy - bitmap.getHeight() * scale / 2);
			BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			shader.setLocalMatrix(matrix);
			bitmapPaint.setShader(shader);
			canvas.drawCircle(cx, cy, inner, bitmapPaint);
		}
		if (borderWidth > 0) {
			// A stroke is centered on its radius, so outer minus half the width keeps the ring
			// inside the view. With outer 50 and border 4, the radius is 48 and the ring spans 46
			// to 50.
			canvas.drawCircle(cx, cy, outer - borderWidth / 2f, borderPaint);
		}
	}
}
