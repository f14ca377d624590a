/*
 * Shows a warning page whose text, option labels, icons and visible parts depend on a warning type
 * read from the launching intent. onCreate inflates the layout, reads the type, binds the views,
 * then wires the close button and fills in the content. The close button only finishes the page.
 * Types 1 to 4 each set up their own content, and any other value leaves the views as the layout
 * defines them.
 */
package com.hb.wmgct.ui.question;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.wmgct.R;
import com.hb.wmgct.ui.BaseFragmentActivity;

/**
 * 进入真题考点警示页面
 * 
 */
public class ExamPointWarningActivity extends BaseFragmentActivity {

	/**
	 * 关闭按钮
	 */
	private ImageView closeButton;

	/**
	 * 文字内容提示
	 */
	private TextView contentText;

	/**
	 * 第一个选项
	 */
	private TextView optionOne;

	/**
	 * 第二个选项
	 */
	private TextView optionTwo;

	/**
	 * 第三个选项
	 */
	private TextView optionThree;

	/**
	 * 选项一图标
	 */
	private ImageView iconOne;

	/**
	 * 选项二图标
	 */
	private ImageView iconTwo;

	/**
	 * 选项三图标
	 */
	private ImageView iconThree;

	/**
	 * 第一选项标签
	 */
	private TextView labelOne;

	/**
	 * 第二选项标签
	 */
	private TextView labelTwo;

	/**
	 * 第三选项标签
	 */
	private TextView labelThree;

	/**
	 * 选项面板
	 */
	private LinearLayout optionPanel;

	/**
	 * 警示类型,取值1~4
	 */
	private int warningType = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exampointwarning_layout);
		// Read before setListeners, because updateContent, which setListeners calls, switches on
		// warningType.
		readIntent();
		bindViews();
		setListeners();
	}

	/**
	 * Empty body, so results delivered through this base class hook are ignored here.
	 */
	@Override
	protected void onMessageResult(int wParam, Object result) {

	}

	/**
	 * 取得参数
	 */
	private void readIntent() {
		// Falls back to type 1 when the extra is absent.
		warningType = this.getIntent().getIntExtra(
				"param_from_type", warningType);
	}

	/**
	 * 绑定控件
	 */
	private void bindViews() {
		// Each lookup depends on the layout set in onCreate; before setContentView they would all
		// return null.
		this.closeButton = (ImageView) this.findViewById(R.id.closebutton);
		this.contentText = (TextView) this.findViewById(R.id.warningtext);
		this.optionOne = (TextView) this.findViewById(R.id.aimexampoint);
		this.optionTwo = (TextView) this.findViewById(R.id.analysis);
		this.optionThree = (TextView) this.findViewById(R.id.reselect);
		this.iconOne = (ImageView) this.findViewById(R.id.aimexampointicon);
		this.iconTwo = (ImageView) this.findViewById(R.id.analysisicon);
		this.iconThree = (ImageView) this.findViewById(R.id.reselecticon);
		this.labelOne = (TextView) this.findViewById(R.id.overage);
		this.labelTwo = (TextView) this.findViewById(R.id.wrong);
		this.labelThree = (TextView) this.findViewById(R.id.exit);
		this.optionPanel = (LinearLayout) this.findViewById(R.id.optionpanel);
	}

	/**
	 * 设置监听
	 */
	private void setListeners() {
		// FinishOnClickListener holds this activity and calls finish on it when clicked.
		closeButton.setOnClickListener(new FinishOnClickListener(this));
		// 设置各控件的子内容
		updateContent();
	}

	/**
	 * 设置各控件的子内容
	 */
	private void updateContent() {
		// Type 1 shows the three text options and hides the icons; types 2 to 4 show the icons and
		// hide the text options. The option panel is visible for types 1 and 3 and gone for 2 and
		// 4.
		switch (warningType) {
		case 1:
			// The string resource is parsed as HTML, so its markup is shown as styled text.
			contentText.setText(Html.fromHtml(this
					.getString(R.string.testpointsforwarding)));
			// Type 1 styles its options with background drawables rather than icon images.
			optionOne.setBackgroundResource(R.drawable.choose3);
			labelOne.setText(this.getString(R.string.goaim));
			optionTwo.setBackgroundResource(R.drawable.choose2);
			labelTwo.setText(this.getString(R.string.wrong));
			optionPanel.setVisibility(View.VISIBLE);
			optionThree.setBackgroundResource(R.drawable.close);
			labelThree.setText(this.getString(R.string.dlg_real_info3));
			iconOne.setVisibility(View.GONE);
			iconTwo.setVisibility(View.GONE);
			iconThree.setVisibility(View.GONE);
			optionOne.setVisibility(View.VISIBLE);
			optionTwo.setVisibility(View.VISIBLE);
			optionThree.setVisibility(View.VISIBLE);
			break;
		case 2:
			contentText.setText(Html.fromHtml(this
					.getString(R.string.wrongcancelwarning)));
			// Types 2 and 4 give content to the first two labels and icons only.
			labelOne.setText(this.getString(R.string.deletethematerial));
			iconOne.setImageResource(R.drawable.deletestyle);
			labelTwo.setText(this.getString(R.string.cancelcollection));
			iconTwo.setImageResource(R.drawable.quxiao);
			optionPanel.setVisibility(View.GONE);
			iconOne.setVisibility(View.VISIBLE);
			iconTwo.setVisibility(View.VISIBLE);
			iconThree.setVisibility(View.VISIBLE);
			optionOne.setVisibility(View.GONE);
			optionTwo.setVisibility(View.GONE);
			optionThree.setVisibility(View.GONE);
			break;
		case 3:
			contentText.setText(Html.fromHtml(this
					.getString(R.string.exampointforwarning)));
			// Type 3 is the only icon type that also sets the third icon and label.
			iconOne.setImageResource(R.drawable.taskbookmark);
			labelOne.setText(this.getString(R.string.tasethepointgo));
			iconTwo.setImageResource(R.drawable.deletestyle);
			labelTwo.setText(this.getString(R.string.deletestylewrong));
			optionPanel.setVisibility(View.VISIBLE);
			iconThree.setImageResource(R.drawable.quxiao);
			labelThree.setText(this.getString(R.string.suberrorstask));
			iconOne.setVisibility(View.VISIBLE);
			iconTwo.setVisibility(View.VISIBLE);
			iconThree.setVisibility(View.VISIBLE);
			optionOne.setVisibility(View.GONE);
			optionTwo.setVisibility(View.GONE);
			optionThree.setVisibility(View.GONE);
			break;
		case 4:
			contentText.setText(Html.fromHtml(this
					.getString(R.string.writedontdeletetheoptions)));
			labelOne.setText(this.getString(R.string.shared));
			iconOne.setImageResource(R.drawable.remove);
			labelTwo.setText(this.getString(R.string.reselect));
			iconTwo.setImageResource(R.drawable.flagditor);
			optionPanel.setVisibility(View.GONE);
			iconOne.setVisibility(View.VISIBLE);
			iconTwo.setVisibility(View.VISIBLE);
			iconThree.setVisibility(View.VISIBLE);
			optionOne.setVisibility(View.GONE);
			optionTwo.setVisibility(View.GONE);
			optionThree.setVisibility(View.GONE);
			break;
		}
	}
}
