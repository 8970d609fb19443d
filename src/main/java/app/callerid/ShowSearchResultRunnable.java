package app.callerid;

import com.calldorado.model.SearchResult;

final class ShowSearchResultRunnable implements Runnable
{
	final WicSearchThread owner;
	
	final SearchResult search;

	ShowSearchResultRunnable(WicSearchThread owner, SearchResult search)
	{
		this.owner = owner;
		this.search = search;
	}

	@Override
	public void run()
	{
		if (SearchResult.getFirstItem(this.search) == null)
			this.owner.owner.searchManager.setStatusAndNumber(StringsLocator.getStrings().noNetworkMessage, this.owner.owner.phoneState.getPhoneNumber());
		else {
			this.owner.owner.searchManager.setSearchResult(this.search);
		}
		this.owner.owner.searchManager.showContainer();
		this.owner.owner.searchManager.scheduleShow();
	}
}
