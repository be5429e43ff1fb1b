package com.galdabex.homeandschool.entity.myscholl;

/**
 * One row of the medal list or the suggestion list: a picture (medal, or the writer's avatar),
 * a name and a text.
 */
public class ModalInfoEntity {
    private String winpic;
    private String name;
    private String content;

    public ModalInfoEntity() {
    }

    public String getWinpic() {
        return winpic;
    }

    public void setWinpic(String winpic) {
        this.winpic = winpic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
