package app.integration;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class JsonParser {

    public static HashMap<String, Object> parseOrderedMap(String data){
        // The empty LinkedHashMap exists only to supply the target class for parsing.
        return JSON.parseObject(data, new LinkedHashMap<String, Object>().getClass(), Feature.OrderedField);
    }
}
