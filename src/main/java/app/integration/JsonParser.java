package app.integration;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.util.HashMap;

public class JsonParser {

    public static HashMap<String, Object> parseOrderedMap(String data){
        // The empty HashMap exists only to supply the target class for parsing.
        return JSON.parseObject(data, new HashMap<String, Object>().getClass(), Feature.OrderedField);
    }
}
