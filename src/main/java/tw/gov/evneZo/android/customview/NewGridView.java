/*
 * Grid view measured at its full content height rather than the height its parent offers.
 */
package tw.gov.evneZo.android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NewGridView extends GridView {

	public NewGridView(Context context) {
		super(context);
	}

	public NewGridView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// 讓 GridView 依內容展開全部高度
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

		// Size is shifted by two since a measure spec stores its mode in the top two bits.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	/**
	 * 初始化設定
	 */
	public void init(Context context) {
	}
}
