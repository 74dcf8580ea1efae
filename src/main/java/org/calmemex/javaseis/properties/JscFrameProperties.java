package org.calmemex.javaseis.properties;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The trace properties of one frame, one array of values per property of the dataset, kept as
 * the JSON object {"REC_XD":[...],"REC_YD":[...],...} of a frame's Properties object.
 */
public class JscFrameProperties implements IJscFrameProperties {

	static Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();

	JscFileProperties fileProperties;
	Map<String, Number[]> values = new LinkedHashMap<String, Number[]>();
	int traceIndex;
	int liveTraceCount;

	/**
	 * Properties of ntrc traces, all zero.
	 */
	public JscFrameProperties(JscFileProperties fileProperties, int ntrc) {
		this.fileProperties = fileProperties;
		for (String name : fileProperties.tracePropertyNames) {
			Number[] v = new Number[ntrc];
			Arrays.fill(v, 0);
			values.put(name, v);
		}
	}

	/**
	 * Properties of ntrc traces, from the JSON of a Properties object. Traces the JSON does not
	 * hold are zero.
	 */
	public static JscFrameProperties fromJsonString(JscFileProperties fileProperties, int ntrc, String json) {
		JscFrameProperties p = new JscFrameProperties(fileProperties, ntrc);
		JsonObject o = JsonParser.parseString(json).getAsJsonObject();
		for (String name : fileProperties.tracePropertyNames) {
			JsonArray a = o.getAsJsonArray(name);
			if (a == null) continue;
			Number[] v = p.values.get(name);
			for (int k = 0; k < a.size() && k < ntrc; k++)
				v[k] = a.get(k).getAsNumber();
			p.liveTraceCount = Math.max(p.liveTraceCount, a.size());
		}
		return p;
	}

	/**
	 * @return the JSON of the first ntrc traces' values
	 */
	public String toJsonString(int ntrc) {
		Map<String, Number[]> m = new LinkedHashMap<String, Number[]>();
		for (Map.Entry<String, Number[]> e : values.entrySet())
			m.put(e.getKey(), Arrays.copyOf(e.getValue(), ntrc));
		return gson.toJson(m);
	}

	/**
	 * @return the number of traces the Properties object held, 0 for new properties
	 */
	public int getLiveTraceCount() {
		return liveTraceCount;
	}

	@Override
	public void setTraceIndex(int traceIndex) {
		this.traceIndex = traceIndex;
	}

	@Override
	public Object get(String name) {
		Number v = values.get(name)[traceIndex];
		switch (fileProperties.getTracePropertyType(name)) {
		case "DOUBLE":
			return v.doubleValue();
		case "FLOAT":
			return v.floatValue();
		case "LONG":
			return v.longValue();
		default:
			return v.intValue();
		}
	}

	/**
	 * Set the value of a property for the current trace.
	 */
	public void put(String name, Object value) {
		values.get(name)[traceIndex] = (Number) value;
	}
}
