/*
 * Pairs a group name with its list of TagVo entries, so tags can be handed out grouped under one
 * heading.
 */
package cc.mirifen.sales.dto.clue;

import java.util.List;

public class TagGroupVo {

    private String groupName;

    /**
     * May be null or empty; nothing here ensures every tag belongs to this group.
     */
    private List<TagVo> tagVoList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<TagVo> getTagVoList() {
        return tagVoList;
    }

    public void setTagVoList(List<TagVo> tagVoList) {
        this.tagVoList = tagVoList;
    }

    @Override
    public String toString() {
        // Nests each TagVo's own toString output inside the list text.
        return "TagGroupVo{" +
                "groupName='" + groupName + '\'' +
                ", tagVoList=" + tagVoList +
                '}';
    }
}
