/*
 * Reads a JSON document from a stream and turns its nested dict/array/dict structure into
 * GuideData lists, one for the top-level menu and one for the details of each menu entry.
 * getMainList must run before getDetailList, because it fills mainList with the raw entry objects
 * that getDetailList looks up by index. If the text does not parse, the stack trace is printed and
 * root stays null.
 */
package com.jalrolix.fifa15;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonManager {
    JSONObject root;
    String json;
    public  JsonManager(InputStream in){
        json = jsonFromStream(in);
        try {
            root = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Each getMainList call appends the entries again, so the positions from the first call still
     * point to the same entries.
     */
    ArrayList<JSONObject> mainList = new ArrayList<>();
    ArrayList<GuideData> getMainList(){
        JSONArray array = root.optJSONObject("dict").optJSONObject("array").optJSONArray("dict");
        ArrayList<GuideData> ret = new ArrayList<>();
        for (int i = 0; i < array.length(); i++){
            JSONObject tmp = array.optJSONObject(i);
            GuideData data = new GuideData();
            data.setIndex(i);
            data.setParentId(i);
            data.setTitle(tmp.optString("string"));
            ret.add(data);
            mainList.add(tmp);
        }
        return ret;
    }
    ArrayList<GuideData> getDetailList(int index){
        ArrayList<GuideData> tmplist = new ArrayList<>();
        // The index is a position returned by getMainList, and it must be less than mainList's
        // size.
        JSONArray array = getJsonArray(mainList.get(index));
        for (int i = 0; i < array.length(); i++){
            JSONObject tmp = array.optJSONObject(i);
            GuideData data = new GuideData();
            // For an entry whose string array is ["body", "Heading"], the title becomes Heading
            // and the data becomes body.
            data.setTitle(tmp.optJSONArray("string").optString(1));
            data.setData(tmp.optJSONArray("string").optString(0));
            data.setIndex(i);
            tmplist.add(data);
        }
        return tmplist;
    }
    JSONArray getJsonArray(JSONObject object){
        return object.optJSONObject("array").optJSONArray("dict");
    }
    String jsonFromStream(InputStream in){
        StringBuilder builder = new StringBuilder();
        Scanner s = new Scanner(in);
        while (s.hasNext()){
            // Lines are joined with no separator, so line breaks are dropped from the text,
            // including those inside string values.
            builder.append(s.nextLine());
        }
        return builder.toString();
    }
}
