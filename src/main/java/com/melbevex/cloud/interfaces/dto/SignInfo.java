/*
 * Holds one name/value pair that goes into a request signature. The class also acts as its own
 * Comparator, so any instance can sort a list of pairs by parameter name. Equality and hash use
 * only the name.
 */
package com.melbevex.cloud.interfaces.dto;

import java.io.Serializable;
import java.util.Comparator;

/**
 * paramName must not be null, because compare, equals and hashCode all dereference it.
 */
public class SignInfo implements  Serializable,Comparator
{
	
	private static final long serialVersionUID = 6937108035615231723L;
	/**
	 * 参数名
	 */
	private final String paramName ;
	/**
	 * 参数值
	 */
	private final String paramValue ;
	

	public SignInfo(String paramName, String paramValue)
	{
		this.paramName = paramName;
		this.paramValue = paramValue;
	}
	
	/**
	 * 按参数名字符升序比较，参数名相同时返回0
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(Object o1, Object o2)
	{
		// Arguments that are not SignInfo compare as equal, returning 0.
		if((o1 instanceof SignInfo) && (o2 instanceof SignInfo))
		{
			char[] param_name1 = ((SignInfo)o1).getParamName().toCharArray();
			char[] param_name2 = ((SignInfo)o2).getParamName().toCharArray();
			// The loop compares UTF-16 chars one by one, and a shorter name that is a prefix sorts
			// first. For example, "endTime" against "entNo" stops at index 2, where 'd' < 't', and
			// returns -1.
			int length = param_name1.length < param_name2.length?param_name1.length:param_name2.length;
			for(int i = 0; i < length; i++)
			{
				if(param_name1[i] < param_name2[i] )
				{
					return -1;
				}
				else if(param_name1[i] > param_name2[i] )
				{
					return 1;
				}
			}
			if(param_name1.length < param_name2.length)
				return -1;
			else if(param_name1.length > param_name2.length)
				return 1;
			
			return 0;
		}
		
		return 0;
	}

	
	public String getParamName()
	{
		return paramName;
	}



	/**
	 * 参数值，为null时返回空串，否则去除首尾空白
	 */
	public String getParamValue()
	{
		// A null value counts as "" in signatures, and other values are trimmed, so " 138 " and
		// "138" sign the same.
		if(paramValue == null)
			return "";
		return paramValue.trim();
	}



	/**
	 * 方便打印输出使用
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Prints the raw value, untrimmed and possibly "null", which differs from what
		// getParamValue returns.
		return "["+this.paramName + "," + this.paramValue+"]";
	}

	@Override
	public boolean equals(Object obj)
	{
		if(obj instanceof SignInfo)
		{
			 SignInfo other = (SignInfo) obj;
			 // Two pairs with the same name and different values are equal.
			 return this.getParamName().equals(other.getParamName());
		}else
			return false;
	}
	
	@Override 
	public int hashCode()
	{
		return this.getParamName().hashCode();
	}
}
