/*
 * Callback that receives a tapped exam point's position and its model object.
 */
package com.hb.wmgct.ui.course;

public interface OnExaminationPointClickListener{

	public void onClickItem(int postion, Object item);
}
