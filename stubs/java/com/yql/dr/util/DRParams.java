package com.yql.dr.util;

/* Stand-in for the DianRu SDK's parameter map (com.yql.dr, not served): called members only. */
import java.util.HashMap;

public class DRParams extends HashMap<String, Object> {
}
