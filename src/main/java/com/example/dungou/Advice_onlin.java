/*
 * Shows the on-duty expert and a consultation dialog. onCreate starts ExpertInfoLoader on the
 * online-advice URL. The talk button inflates the dialog layout into the single shared Dialog. It
 * wires the pay, QQ chat, customer-service QQ and cancel buttons to their listener classes, each
 * given this activity.
 */
package com.example.dungou;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dungou.support.UrlBuilder;

import net.tsz.afinal.FinalBitmap;

/**
 * 在线咨询：显示值班专家，咨询框里可付费、QQ交谈、联系客服
 */
public class Advice_onlin extends BaseActivity implements View.OnClickListener {

	Context context;
	Dialog dialog;
	/**
	 * Package-visible and not written in this class; qq2 is read only when the dialog opens.
	 */
	String expertId, expertName, expertPrice, qq1, qq2;
	TextView expertNameView, expertResumeView;
	ImageView headImageView;
	FinalBitmap imageLoader;

	/**
	 * Inflates a fresh view on every call and sets it on the same Dialog, so reopening replaces
	 * the previous view and its listeners. qq2 is captured now, so a value set after the dialog
	 * opens is not seen by its QQ chat listener.
	 */
	public void showAdviceDialog() {
		View dialogView = View.inflate(context, R.layout.dialog_advice, null);
		dialog.setContentView(dialogView);
		dialogView.findViewById(R.id.pay_btn).setOnClickListener(new PayClickListener(this));
		dialogView.findViewById(R.id.qq_chat).setOnClickListener(new QqChatClickListener(this, qq2));
		dialogView.findViewById(R.id.service_qq).setOnClickListener(new ServiceQqClickListener(this));
		dialogView.findViewById(R.id.cancel_btn).setOnClickListener(new DialogDismissListener(this));
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.talk1:
			showAdviceDialog();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advice_online);
		context = this;
		dialog = new Dialog(this, R.style.MyDialog);
		expertNameView = (TextView) findViewById(R.id.expertor_name);
		expertResumeView = (TextView) findViewById(R.id.expertor_resume);
		headImageView = (ImageView) findViewById(R.id.head_url);
		imageLoader = FinalBitmap.create(this);
		imageLoader.a(R.drawable.head_photo);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.talk1).setOnClickListener(this);
		new ExpertInfoLoader(this).execute(UrlBuilder.buildAdvOnlineUrl(this));
	}
}
