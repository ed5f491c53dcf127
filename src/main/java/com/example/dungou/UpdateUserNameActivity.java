/*
 * Screen for editing the stored user name. onCreate fills the box from userPrefs. Sure trims the
 * entry, shows an error if it is empty, and otherwise posts it with the stored uid to
 * UrlBuilder.buildNameUrl, leaving the reply to UpdateUserNameResponseHandler along with this
 * activity and the new name. Back starts a new User_info before finishing, because User_info
 * closes itself when it opens this screen.
 */
package com.example.dungou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.a.a_2;
import com.b.a.a.r;
import com.example.dungou.app.MyApplication;
import com.example.dungou.support.UrlBuilder;

public class UpdateUserNameActivity extends BaseActivity implements View.OnClickListener{

	private ImageView backButton;
	private Button sureButton;
	private EditText nameEdit;
	private String originalName;
	TextView errorText;
	Context context;
	
	public void loadUserName(){
		String name = MyApplication.userPrefs.getUserName();
		nameEdit.setText(name);
	}
	
	public void updateName(String name){
		a_2 requestSender = new a_2();
		String url = UrlBuilder.buildNameUrl(context);
		r params = new r();
		params.a("username", name);
		// The uid comes from userPrefs, so the request relies on an id stored earlier, such as the
		// one LoginResponseHandler saves.
		params.a("id", MyApplication.userPrefs.getUid());
		requestSender.a(url, params, new UpdateUserNameResponseHandler(this, name));
	}
	
	public void bindClickListeners(){
		backButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
	}
	
	public void submitName(){
		String nickname = nameEdit.getText().toString().trim();
		// A blank or all-space entry trims to "" and is refused here, so no request is sent.
		if(nickname == null || "".equals(nickname)){
			errorText.setText("用户名不能为空");
			return;
		}
		updateName(nickname);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.back:
				Intent intent = new Intent(this, User_info.class);
				startActivity(intent);
				finish();
				break;
			case R.id.sure:
				submitName();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_username);
		originalName = MyApplication.userPrefs.getUserName();
		nameEdit = (EditText)findViewById(R.id.name_et);
		backButton = (ImageView)findViewById(R.id.back);
		sureButton = (Button)findViewById(R.id.sure);
		errorText = (TextView)findViewById(R.id.error_msg);
		context = this;
		bindClickListeners();
		loadUserName();
	}

}
