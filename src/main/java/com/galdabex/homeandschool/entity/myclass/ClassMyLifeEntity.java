package com.galdabex.homeandschool.entity.myclass;

/**
 * One row of the own class life list. The rows show fixed content, so it holds no fields.
 */
public class ClassMyLifeEntity {
    public ClassMyLifeEntity() {
    }
}
