/*
 * Extends LinearLayoutManager so that focus search wraps from the last item to the first and from
 * the first to the last; every other focus move falls back to the default search.
 */
package com.lanviza.utao.gecko.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 支持循环滚动的 LinearLayoutManager
 * 当到达列表末尾时，自动滚动到列表开头（循环）
 */
public class LoopLinearLayoutManager extends LinearLayoutManager {

    public LoopLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        int itemCount = getItemCount();
        // Returning null means no interception, so an empty list uses the default search.
        if (itemCount == 0) {
            return null;
        }
        
        int currentPos = getPosition(focused);
        
        // 向下键：从最后一项跳到第一项
        if (direction == View.FOCUS_DOWN && currentPos == itemCount - 1) {
            // scrollToPosition only requests a layout, so the lookup returns whatever view is
            // attached now; a null result hands the move back to the default search.
            scrollToPosition(0);
            // 返回第一个可见的View
            return findViewByPosition(0);
        }
        
        // 向上键：从第一项跳到最后一项
        if (direction == View.FOCUS_UP && currentPos == 0) {
            scrollToPosition(itemCount - 1);
            // 返回最后一个可见的View
            return findViewByPosition(itemCount - 1);
        }
        
        // 其他情况使用默认处理
        return null;
    }
}
