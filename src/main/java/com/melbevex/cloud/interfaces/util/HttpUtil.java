/*
 * Sends a string by HTTP POST and reads the whole reply back as text. It always answers with a
 * map: requestResult holds SUCCESS or FAILURE, and respMsg holds either the reply body or an
 * ErrorInfo JSON string. An empty URL is the one exception, returning early with the error under
 * requestMsg. Streams and the connection are released in finally through closeStream.
 */
package com.melbevex.cloud.interfaces.util;

import com.alibaba.fastjson.JSONObject;
import com.melbevex.cloud.interfaces.constants.InterCodeConstant;
import com.melbevex.cloud.interfaces.constants.SmsInterBusiConstant;
import com.melbevex.cloud.interfaces.dto.ErrorInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HttpUtil
{
	/**
	 * 使用的编码
	 */
	private static final String UTF8_ENCODING = "UTF-8";

	
	/**
	 * HTTP 请求返回结果，正常为 1，异常为0
	 */
	public static final String HTTP_REQUEST_RESULT = "requestResult";
	
	/**
	 * HTTP 请求地址为空时的错误返回结果
	 */
	public static final String HTTP_REQUEST_RESULT_MSG = "requestMsg";


	/**
	 * http post方式调用
	 * @param destUrl 请求地址
	 * @param postStr 请求内容
	 * @param encoding 编码，为空时使用UTF-8
	 * @return 请求结果
	 */
	public static Map<String,Object> httpPost(String destUrl,String postStr,String encoding){
		
		// The map starts out as a success, and each failure path below overwrites requestResult.
		Map<String,Object> retMap = new HashMap<String,Object>();
		retMap.put(HTTP_REQUEST_RESULT, InterCodeConstant.SUCCESS);
		
		// An empty or null URL returns without a respMsg key, so callers must read requestMsg in
		// this case.
		if(StringUtils.isEmpty(destUrl)){
			retMap = new HashMap<String,Object>();
			retMap.put(HTTP_REQUEST_RESULT, InterCodeConstant.FAILURE);
			ErrorInfo error = new ErrorInfo();
			error.setErrorCode(InterCodeConstant.REQUEST_PARA_NOT_LEGAL);
			error.setErrorMsg("请求地址URL为空");
			retMap.put(HTTP_REQUEST_RESULT_MSG, JSONObject.toJSONString(error));
			return retMap;
		} else if(StringUtils.isEmpty(postStr)){
			// A null body becomes "", so the getBytes call below does not throw.
			postStr = "";
		}
		
		if(StringUtils.isEmpty(encoding)){
			encoding = UTF8_ENCODING;
		}
		
		String rec_string="";
		URL url = null;
		HttpURLConnection urlconn=null;
		OutputStream out=null;
		BufferedReader rd = null;
		InputStream in = null;
		InputStreamReader isr = null;
		try
		{
			url = new URL(destUrl);
			urlconn = (HttpURLConnection)url.openConnection();
			// Connect and read each time out after 30 seconds, and the catch below reports a
			// timeout as a connection failure.
			urlconn.setConnectTimeout(30000);
			urlconn.setReadTimeout(30000);
			// The content type is always text/xml, whatever the body holds.
			urlconn.setRequestProperty("content-type","text/xml");
			urlconn.setRequestMethod( "POST" );
			urlconn.setDoInput( true );
			urlconn.setDoOutput( true );
			urlconn.setUseCaches(false);
			
			urlconn.connect();
			
			out = urlconn.getOutputStream();
			// An encoding name that Java does not support throws here and ends up in the catch
			// block.
			out.write(postStr.getBytes(encoding));
			out.flush();
			
			/* 读返回数据 */
			in = urlconn.getInputStream();
			isr = new InputStreamReader(in, encoding);
			rd = new BufferedReader(isr);
			
			StringBuffer sb = new StringBuffer();
			int ch;
			// Reads one char at a time until -1, so the whole reply is held in memory.
			while ((ch = rd.read()) > -1)
			{
				sb.append((char) ch);
			}
			 rec_string = sb.toString();
			// An HTTP reply with an empty body still counts as a FAILURE with SYSTEM_ERROR, and
			// the error JSON replaces the body.
			if(StringUtils.isEmpty(rec_string)){
				retMap.put(HTTP_REQUEST_RESULT, InterCodeConstant.FAILURE);
				ErrorInfo error = new ErrorInfo();
				error.setErrorCode(InterCodeConstant.SYSTEM_ERROR);
				error.setErrorMsg("无数据返回");
				rec_string = JSONObject.toJSONString(error);
			}
		}
		catch(Exception ex){
			// This catches any exception, including the IOException that HttpURLConnection's
			// getInputStream throws for error status codes, so the status is never read on its
			// own.
			retMap.put(HTTP_REQUEST_RESULT, InterCodeConstant.FAILURE);
			ErrorInfo error = new ErrorInfo();
			error.setErrorCode(InterCodeConstant.SYSTEM_ERROR);
			error.setErrorMsg("连接失败或超时:"+ex.getMessage());
			rec_string = JSONObject.toJSONString(error);
		}
		finally{
			// closeStream handles its own IOExceptions, so only exceptions that escape it, or come
			// from disconnect, reach this catch. A failure here overwrites an earlier reply body
			// with the close error.
			try {
				closeStream(in,out,rd,isr);
				if(null != urlconn){
					urlconn.disconnect();
				}
			} catch (Exception e) {
				retMap.put(HTTP_REQUEST_RESULT, InterCodeConstant.FAILURE);
				ErrorInfo error = new ErrorInfo();
				error.setErrorCode(InterCodeConstant.SYSTEM_ERROR);
				error.setErrorMsg("关闭连接异常:"+e.getMessage());
				rec_string = JSONObject.toJSONString(error);
			}
		
		}
		// respMsg is set on every path past the URL check, holding either the reply body or error
		// JSON.
		retMap.put(SmsInterBusiConstant.RESP_MSG, rec_string);
		return retMap;
	}
	
	/**
	 * Each close has its own try, so one failure does not skip the rest. Errors are only printed,
	 * and the output stream closes first, then the readers, then the raw input.
	 */
	private static void closeStream(InputStream input,OutputStream output,
			BufferedReader rd, InputStreamReader isr){
		try {
			if(null != output){
				output.close();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		try {
			if(null != rd){	rd.close();}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		try {
			if(null != isr){isr.close();}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		try {
			if(null != input){input.close();}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		
	}

}
