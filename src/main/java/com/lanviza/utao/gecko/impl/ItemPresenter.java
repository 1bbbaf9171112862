package com.lanviza.utao.gecko.impl;

/**
 * 列表项的展示者，作为 Binding 变量 itemPresenter 的类型
 */
public interface ItemPresenter {
}
