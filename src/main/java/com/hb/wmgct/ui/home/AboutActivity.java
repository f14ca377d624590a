/*
 * Shows the about screen: tapping the consultation phone text opens the dialer prefilled with that
 * text, and the close icon finishes the activity. onCreate inflates the layout, then initViews
 * looks up both views before init makes this activity their click listener.
 */
package com.hb.wmgct.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.ui.BaseFragmentActivity;

public class AboutActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	private TextView phoneText;  //咨询电话
	private ImageView closeView;//关闭按钮


	@Override
	protected void onMessageResult(int what, Object msg) {
	}

	public void init() {
		this.phoneText.setOnClickListener(this);
		this.closeView.setOnClickListener(this);
	}

	public void initViews() {
		this.phoneText = (TextView) findViewById(R.id.phoneText);
		this.closeView = (ImageView) findViewById(R.id.closeView);


	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.phoneText:
			Intent intent;
			// ACTION_DIAL only opens the dialer with the trimmed number filled in; the user still
			// has to place the call.
			intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ phoneText.getText().toString().trim()));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;

		case R.id.closeView:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_about);
		// initViews must run before init, because init calls methods on the fields that initViews
		// fills.
		this.initViews();
		this.init();
	}

}
