/*
 * Mutable record for one guide row: RecyclerAdapter shows its title and, on a tap, sends either
 * its text or, when the text is null, its parent id.
 */
package com.valvatec.fifa15;

public class GuideData {
    int index;
    int parentId;
    String title;
    String data;
    void setIndex(int index){
        this.index = index;
    }
    void setParentId(int parentId){
        this.parentId = parentId;
    }
    int getParentId(){
        return parentId;
    }
    void setTitle(String title){
        this.title = title;
    }
    String getTitle(){
        return title;
    }
    void setData(String data){
        this.data = data;
    }
    String getData(){
        return data;
    }
}
