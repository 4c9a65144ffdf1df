/*
 * Routes a tap on the statement service menu to its next screen. Only the first row reacts,
 * opening either the revise query or the apply query. The chosen type is written to the owning
 * StatementService's serviceType field and also sent in the intent under StatementServiceType, so
 * the service and the next screen hold the same value.
 */
package com.drateto.android.bk.mobilebank.otherservice.statement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.otherservice.StatementOperation;

class StatementItemClickListener implements AdapterView.OnItemClickListener {
		final StatementService statementService;
		
		StatementItemClickListener(StatementService statementService)
		{
			this.statementService = statementService;
		}
		
		@Override
		public void onItemClick(AdapterView parent, View view, int position, long id) {
			Intent intent=new Intent();
			Bundle bundle = new Bundle();
			// Any position other than 0 falls to default and does nothing.
			switch (position) {
	    
				case 0:
					// An existing statement setting can only be revised, otherwise it is applied for
					if ("1".equals(SessionInfo.getInstance().getRefNo())) {
		                statementService.serviceType = StatementOperation.ApplyType.StatementRevise;
		                bundle.putSerializable("StatementServiceType", statementService.serviceType);
		                intent.setClass(statementService, StatementReviseQuery.class);
		                intent.putExtras(bundle);
		                statementService. startActivity(intent);
		            }
					else
					{
		                statementService.serviceType = StatementOperation.ApplyType.StatementApply;
		                bundle.putSerializable("StatementServiceType", statementService.serviceType);
		                intent.setClass(statementService, StatementApplyQuery.class);
		                intent.putExtras(bundle);
		                statementService. startActivity(intent);
					}
	
				break;

				default:
				break;
			}
		} 
	}
