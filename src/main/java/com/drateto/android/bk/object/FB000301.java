/*
 * Carries both sides of the "fb000301" exchange. The single-value fields custId through
 * searchScope have plain getters and setters. The paging values pageSize, pageNumber and
 * totalRowCount can be written either by name through set or by their own setters; both routes
 * write the same field. Result rows go into five parallel arrays that init sizes and setItem fills
 * by index. The row key names differ from the field names: "name" fills names, "lon" fills
 * lonArray and "lat" fills latArray. The single lon and lat fields are separate from these arrays.
 */
package com.drateto.android.bk.object;

public class FB000301 extends Data implements IData{
	public int detailCount;		
	public String pageNumber;
	public String pageSize;
	public String totalRowCount;
	public String[] names;
	public String[] addr;  
	public String[] tel;
	public String[] lonArray;
	public String[] latArray;
	
	public String custId;
	public String lon;
	public String lat;
	public String area;
	public String nodeType;
	public String sortDirection;
	public String sortColName;
	public String searchText;
	public String searchScope;
	
	@Override
	public String get(String key) {
		String result = null;
		if(key.equals("pageSize")){
			result = pageSize;
		}
		else if(key.equals("pageNumber")){
			result = pageNumber;
		}
		else if(key.equals("totalRowCount")){
			result = totalRowCount;
		}
		
		return result;
	}

	@Override
	public void set(String key, String value) {
		if(key.equals("pageSize")){
			pageSize = value;
		}
		else if(key.equals("pageNumber")){
			pageNumber = value;
		}
		else if(key.equals("totalRowCount")){
			totalRowCount = value;
		}
		
	}

	public String getTelegramID() {
		
		return "fb000301";
	}
	
	/**
	 * Must run before setItem. Running it again replaces all five arrays and loses the rows
	 * already stored.
	 */
	public void init(int iDetailCount){
		detailCount = iDetailCount;
		names = new String[iDetailCount];
		addr = new String[iDetailCount];
		tel = new String[iDetailCount];
		lonArray = new String[iDetailCount];
		latArray = new String[iDetailCount];
	}
	
	/**
	 * Keys "lon" and "lat" write to lonArray and latArray at pos, not to the lon and lat fields
	 * set by setLon and setLat. Unknown keys are ignored, and pos must be below detailCount.
	 */
	public void setItem(String key,int pos,String value){
		if(key.equals("name")){
			names[pos] = value;
		}
		else if(key.equals("addr")){
			addr[pos] = value;
		}
		else if(key.equals("tel")){
			tel[pos] = value;
		}
		else if(key.equals("lon")){
			lonArray[pos] = value;
		}
		else if(key.equals("lat")){
			latArray[pos] = value;
		}
	}
	
	public void setCustId(String custId){
		this.custId = custId;
	}
	
	public String getCustId(){
		return custId;
	}
	
	public void setLon(String lon){
		this.lon = lon;
	}
	
	public String getLon(){
		return lon;
	}
	
	public void setLat(String lat){
		this.lat = lat;
	}
	
	public String getLat(){
		return lat;
	}
	
	public void setArea(String area){
		this.area = area;
	}
	
	public String getArea(){
		return area;
	}
	
	public void setNodeType(String nodeType){
		this.nodeType = nodeType;
	}
	
	public String getNodeType(){
		return nodeType;
	}
	
	public void setPageSize(String pageSize){
		this.pageSize = pageSize;
	}
	
	public String getPageSize(){
		return pageSize;
	}
	
	public void setPageNumber(String pageNumber){
		this.pageNumber = pageNumber;
	}
	
	public String getPageNumber(){
		return pageNumber;
	}
	
	public void setTotalRowCount(String totalRowCount){
		this.totalRowCount = totalRowCount;
	}
	
	public String getTotalRowCount(){
		return totalRowCount;
	}
	
	public void setSortDirection(String sortDirection){
		this.sortDirection = sortDirection;
	}
	
	public String getSortDirection(){
		return sortDirection;
	}
	
	public void setSortColName(String sortColName){
		this.sortColName = sortColName;
	}
	
	public String getSortColName(){
		return sortColName;
	}
	
	public void setSearchText(String searchText){
		this.searchText = searchText;
	}
	
	public String getSearchText(){
		return searchText;
	}
	
	public void setSearchScope(String searchScope){
		this.searchScope = searchScope;
	}
	
	public String getSearchScope(){
		return searchScope;
	}
}
