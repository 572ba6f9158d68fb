/*
 * Tag node whose parentId names another node's id, so a flat list of these can be assembled into a
 * tree. This class neither links nodes nor checks the parent reference. It carries display data
 * (name, color, sort) and two integer flags, status and checkStatus, none of which are validated.
 * toString prints the fields in order with the strings quoted, as in TagInfoDo{id=5, parentId=1,
 * name='x', ...}.
 */
package cc.mirifen.sales.dto.tag;

public class TagInfoDo {

    private Integer id;

    private Integer parentId;

    private String name;

    private Integer status;

    /**
     * sort is a nullable Integer, so any ordering built on it has to handle a missing value.
     */
    private Integer sort;

    private Integer checkStatus;

    private String color;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return "TagInfoDo{id=" + id +
                ", parentId=" + parentId +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", sort=" + sort +
                ", checkStatus=" + checkStatus +
                ", color='" + color + '\'' +
                '}';
    }
}
