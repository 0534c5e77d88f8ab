/*
 * Tilts pages about the vertical axis as they slide. A page moving off to the left pivots on its
 * right edge and one coming in pivots on its left edge, each turned 20 degrees per page of offset;
 * for example, position -0.5 gives -10 degrees.
 */
package com.duowan.zoe.ui.base.pager;

import android.support.v4.view.ViewPager;
import android.view.View;

//在这个类中来自定义你的切换动画.
public class CubePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Pages more than one page away are left with whatever rotation they already had.
        if(position>1 || position <-1){
        }else{
            //设置Y轴中心点, 如果你的轴心点在中间的话, 下面的代码就可以不用写
            page.setPivotY(page.getMeasuredHeight() / 2);

            // 滑动时，已经消失或者将要显示的页面才设置回转动画
            if (position < 0) {
                //设置X轴中心点
                page.setPivotX(page.getMeasuredWidth());
                //设置所需旋转的角度.
                page.setRotationY(20f * position);
            } else if (position > 0) {
                page.setPivotX(0);
                page.setRotationY(20f * position);
            }else{
                page.setRotationY(0);
            }
        }
    }
}
