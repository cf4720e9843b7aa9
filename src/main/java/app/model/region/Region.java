/*
 * Gson-mapped region node whose code, name and child list form a tree of regions. toString returns
 * the name, so a region can be shown directly as its own label.
 */
package app.model.region;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 地区模型类
 * 用于表示带有下级地区的层级结构
 */
public class Region {
    
    /**
     * 地区编码
     */
    @SerializedName("code")
    private String code;
    
    /**
     * 地区名称
     */
    @SerializedName("name")
    private String name;
    
    /**
     * 下级地区列表
     */
    @SerializedName("children")
    private List<Region> children;

    public List<Region> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Returns null when the JSON had no name field, because Gson leaves absent fields at their
        // default.
        return name;
    }
}
