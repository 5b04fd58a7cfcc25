/*
 * Pairs a parameter name with its value and doubles as a Comparator that sorts such pairs by name.
 * Equality and hashing use the name alone, so same-named entries with different values collapse in
 * sets or maps.
 */
package com.melbevex.cloud.sms.access.vo;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 参数签名信息类,封装参数名称、参数值
 */
public class SignInfo implements Serializable,Comparator {
	private static final long serialVersionUID = 6937108035615231723L;
	private final String paramName;
	private final String paramValue;
	
	public SignInfo(String paramName,String paramValue){
		this.paramName = paramName;
		this.paramValue = paramValue;
	}
	
	/**
	 * Compares names char by char; if one name is a prefix of the other, the shorter sorts first,
	 * e.g. "sign" before "signType". Arguments that are not both SignInfo compare as 0.
	 */
	public int compare(Object o1, Object o2) {
		if(o1 instanceof SignInfo  && o2 instanceof SignInfo){
			char[] param_name1 = ((SignInfo) o1).getParamName().toCharArray();
			char[] param_name2 = ((SignInfo) o2).getParamName().toCharArray();
			
			int length = param_name1.length < param_name2.length ? param_name1.length : param_name2.length;
			
			for(int i =0;i<length;i++){
				if(param_name1[i] < param_name2[i]){
					return -1;
				}else if(param_name1[i] > param_name2[i]){
					return 1;
				}
			}
			// Equal names yield 0, as equals treats same-named entries as equal.
			if(param_name1.length<param_name2.length){
				return -1;
			}else if(param_name1.length>param_name2.length){
				return 1;
			}
			return 0;
		}
		
		return 0;
	}
	
	/**
	 * 获取参数名称
	 */
	public String getParamName() {
		return paramName;
	}
	/**
	 * 获取参数值
	 */
	public String getParamValue() {
		// A null value reads as an empty string and others come back trimmed, while toString
		// prints the raw stored value.
		if(paramValue == null){
			return "";
		}
		return paramValue.trim();
	}
	
	public String toString(){
		return "["+this.paramName+","+this.paramValue+"]";
	}
	
	public boolean equals(Object o){
		if(o instanceof SignInfo){
			SignInfo other = (SignInfo)o;
			return this.getParamName().equals(other.getParamName());
		}else{
			return false;
		}
	}
	
	@Override
	public int hashCode(){
		return this.getParamName().hashCode();
	}
	
}
