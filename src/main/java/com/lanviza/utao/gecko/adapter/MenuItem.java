/*
 * Holds the data for one menu row: its id, type, display text and on/off flags, plus the options
 * and selected index for the candidate-list type. Rows are created through the nested Builder,
 * which sets enabled and visible to true before any other call; the other fields keep Java
 * defaults (null, 0) unless set. After building, only title, value, enabled, visible and the
 * selected index can change, which lets a displayed row be updated in place.
 */
package com.lanviza.utao.gecko.adapter;

import java.util.List;

/**
 * 菜单项数据模型
 * 用于统一管理菜单项的数据和类型
 */
public class MenuItem {
    
    public enum Type {
        BUTTON,       // 普通按钮
        TOGGLE,       // 开关/选择
        HZLIST,       // 候选列表
        DIVIDER       // 分隔线
    }
    
    /**
     * Null for rows that need no identity, such as the divider built by ExitMenuBuilder.
     */
    private String id;
    private String title;
    private String value;
    private Type type;
    private List<HzOption> hzOptions;
    /**
     * Meant as an index into hzOptions; the Builder accepts any int.
     */
    private int selectedHzIndex;
    private boolean enabled;
    private boolean visible;
    private int iconRes;
    
    /**
     * 候选项选项
     */
    public static class HzOption {
        private String name;
        private String action;
        private boolean current;
        
        /**
         * The two-argument form creates an option that is not current; name, action and current
         * cannot be changed after construction.
         */
        public HzOption(String name, String action) {
            this(name, action, false);
        }
        
        public HzOption(String name, String action, boolean current) {
            this.name = name;
            this.action = action;
            this.current = current;
        }
        
        public String getName() { return name; }
        public String getAction() { return action; }
        public boolean isCurrent() { return current; }
    }
    
    // Getters
    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getValue() { return value; }
    public Type getType() { return type; }
    public List<HzOption> getHzOptions() { return hzOptions; }
    public int getSelectedHzIndex() { return selectedHzIndex; }
    public boolean isEnabled() { return enabled; }
    public boolean isVisible() { return visible; }
    public int getIconRes() { return iconRes; }
    
    // Setters
    public void setTitle(String title) { this.title = title; }
    public void setValue(String value) { this.value = value; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public void setSelectedHzIndex(int selectedHzIndex) { this.selectedHzIndex = selectedHzIndex; }
    
    /**
     * Builder 模式创建菜单项
     */
    public static class Builder {
        /**
         * The builder writes straight into one MenuItem and build() returns that same instance, so
         * setters called after build() change the object already returned.
         */
        private MenuItem item;
        
        public Builder() {
            item = new MenuItem();
            // Rows default to enabled and visible, and either can be overridden by a later builder
            // call.
            item.enabled = true;
            item.visible = true;
        }
        
        public Builder id(String id) {
            item.id = id;
            return this;
        }
        
        public Builder title(String title) {
            item.title = title;
            return this;
        }
        
        public Builder value(String value) {
            item.value = value;
            return this;
        }
        
        public Builder type(Type type) {
            item.type = type;
            return this;
        }
        
        public Builder hzOptions(List<HzOption> options) {
            // The list reference is stored as passed, so later changes to that list show up in
            // this row.
            item.hzOptions = options;
            return this;
        }
        
        public Builder selectedHzIndex(int index) {
            item.selectedHzIndex = index;
            return this;
        }
        
        public Builder enabled(boolean enabled) {
            item.enabled = enabled;
            return this;
        }
        
        public Builder visible(boolean visible) {
            item.visible = visible;
            return this;
        }
        
        public Builder icon(int iconRes) {
            item.iconRes = iconRes;
            return this;
        }
        
        public MenuItem build() {
            return item;
        }
    }
}
