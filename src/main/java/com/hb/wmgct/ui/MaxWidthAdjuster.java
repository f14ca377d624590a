/*
 * Runnable that caps the centred title's width at the bar width minus twice the wider side, so the
 * title stays centred and clear of both sides.
 */
package com.hb.wmgct.ui;

class MaxWidthAdjuster implements Runnable
{
  final CustomTitleBar owner;


  MaxWidthAdjuster(CustomTitleBar owner)
  {
    this.owner = owner;
  }


  @Override
  public void run()
  {
    // 计算正中间的TextView的最大宽度
    int paddingSize = Math.max(this.owner.getLeftContainer().getMeasuredWidth(),
      this.owner.getRightContainer().getMeasuredWidth() + this.owner.getRightContainer().getPaddingRight());
    if (this.owner.centerText != null)
    {
      // Example: bar 720, left 100, right 80 plus padding 40 gives a side of 120, so the maximum
      // is 720 - 240 = 480.
      int maxWidth = this.owner.getMeasuredWidth() - paddingSize * 2;
      this.owner.centerText.setMaxWidth(maxWidth);
    }
  }
}
