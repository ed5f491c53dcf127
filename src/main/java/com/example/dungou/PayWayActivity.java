/*
 * Payment method screen. onCreate reads id, type, name, money and orderid from the launching
 * Intent's extras, so it must be started with extras or getExtras returns null and the reads fail.
 * loadPayInfo runs a PayWayTask on an order URL only while orderId is null or empty. Tapping a
 * method row sets payType and swaps the two radio images. The confirm button then checks orderId
 * before acting on payType.
 */
package com.example.dungou;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alipay.sdk.pay.demo.b;
import com.example.dungou.app.MyApplication;
import com.example.dungou.support.UrlBuilder;

public class PayWayActivity extends BaseActivity implements View.OnClickListener {

	private Context context; 
	private LinearLayout alipayLayout, linePayLayout;
	private ImageView alipayImage, backButton, linePayImage;
	private Button sureButton;
	private String productId, productName, money;
	private int payType;
	private int type;
	
	String orderId;
	
	public void bindListeners(){
		alipayLayout.setOnClickListener(this);
		linePayLayout.setOnClickListener(this);
		sureButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}
	
	/**
	 * Type 4 is sent to buildOrderUrl as 3; any other type goes through unchanged. For example,
	 * Pro_detail starts this screen with type 2 and orderid "", so a URL for type 2 is built and
	 * the task runs.
	 */
	public void loadPayInfo(){
		String url = null;
		if(orderId == null || orderId.equals("")){
			if(type == 4){
				url = UrlBuilder.buildOrderUrl(context, productId, money, 3);
			}else{
				url = UrlBuilder.buildOrderUrl(context, productId, money, type);
			}
			
			PayWayTask task = new PayWayTask(this);
			task.execute(url);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			this.finish();
			break;
		case R.id.alipay_ll:
			payType = 1;
			alipayImage.setImageResource(R.drawable.radio_select);
			linePayImage.setImageResource(R.drawable.radio_unselect);
			break;
		case R.id.linepay_ll:
			payType = 2;
			alipayImage.setImageResource(R.drawable.radio_unselect);
			linePayImage.setImageResource(R.drawable.radio_select);
			break;
		// With no orderId, a toast asks the user to retry. payType 1 passes the product name,
		// money, user id, the unmapped type and orderId to the pay method of b. payType 2 only
		// shows a "coming later" toast.
		case R.id.way_sure_btn:
			if(orderId == null || orderId.equals("")){
				Toast.makeText(PayWayActivity.this, "订单未生成，请稍后重试", Toast.LENGTH_SHORT).show();
			}else if(payType == 1){
				b alipay = new b(PayWayActivity.this); 
				alipay.pay(context, "订单支付", productName+"支付", money, MyApplication.userPrefs.getUid(), type, orderId);
			}else if(payType == 2){
				Toast.makeText(PayWayActivity.this, "在线支付后续开通", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_way);
		
		context = PayWayActivity.this;
		// Starts at 1, so the confirm button takes the first payment branch even if no row was
		// tapped.
		payType = 1;
		Bundle bundle = this.getIntent().getExtras();
		productId = bundle.getString("id");
		type = bundle.getInt("type");
		productName = bundle.getString("name");
		money = bundle.getString("money");
		orderId = bundle.getString("orderid");
		
		alipayLayout = (LinearLayout) findViewById(R.id.alipay_ll);
		linePayLayout = (LinearLayout) findViewById(R.id.linepay_ll);
		alipayImage = (ImageView) findViewById(R.id.alipay_img);
		linePayImage = (ImageView) findViewById(R.id.line_pay_img);
		sureButton = (Button) findViewById(R.id.way_sure_btn);
		backButton = (ImageView) findViewById(R.id.back);
		
		bindListeners();
		loadPayInfo();
	}
	
	

}
