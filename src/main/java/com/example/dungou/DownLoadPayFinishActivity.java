/*
 * Collects an email address on a screen opened with an order id in the "orderid" extra. On
 * confirm, submitEmail validates the address and shows any error in msgView. Only when the address
 * passes does it hand the download-email URL, the "userEmail" and "ordernum" values and a
 * PayFinishResponseHandler to a com.b.a.a.a_2 instance.
 */
package com.example.dungou;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dungou.support.CheckUtils;
import com.example.dungou.support.UrlBuilder;

public class DownLoadPayFinishActivity extends BaseActivity implements View.OnClickListener {

	private EditText emailEdit;
	private Button confirmButton;
	private ImageView backButton;
	private TextView msgView;
	private String orderId;
	Context context;
	
	public void initListeners() {
		confirmButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}
	
	public void submitEmail() {
		String email = emailEdit.getText().toString().trim();
		// Input made only of spaces trims to "" and stops here with the empty-address message.
		if ((email == null) || "".equals(email)) {
			msgView.setText("邮箱不能为空");
			return;
		}
		// The format check is left to CheckUtils.isValidEmail; on failure nothing is sent.
		if (!CheckUtils.isValidEmail(email)) {
			msgView.setText("邮箱不正确");
			return;
		}
		com.b.a.a.a_2 sender = new com.b.a.a.a_2();
		String url = UrlBuilder.buildDownEmailUrl(getApplicationContext());
		com.b.a.a.r params = new com.b.a.a.r();
		params.a("userEmail", email);
		// orderId is the "orderid" string read in onCreate.
		params.a("ordernum", orderId);
		sender.a(url, params, new PayFinishResponseHandler(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.sure_button1:
			submitEmail();
			break;
		}
	}

  	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_success_email);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras, or bundle is null here.
        orderId = bundle.getString("orderid");
        emailEdit = (EditText)findViewById(R.id.user_email_et);
        confirmButton = (Button)findViewById(R.id.sure_button1);
        msgView = (TextView)findViewById(R.id.msg_tv);
        backButton = (ImageView)findViewById(R.id.back);
        context = this;
        initListeners();
    }
}
