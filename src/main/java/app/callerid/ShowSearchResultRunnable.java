package app.callerid;

import com.calldorado.model.Search;

final class ShowSearchResultRunnable implements Runnable
{
	final WicSearchThread owner;
	
	final Search search;

	ShowSearchResultRunnable(WicSearchThread owner, Search search)
	{
		this.owner = owner;
		this.search = search;
	}

	@Override
	public void run()
	{
		if (Search.getFirstItem(this.search) == null)
			this.owner.owner.searchManager.showNoResult(TextConfig.getInstance().noResultMessage, this.owner.owner.phoneState.getPhoneNumber());
		else {
			this.owner.owner.searchManager.showSearchResult(this.search);
		}
		this.owner.owner.searchManager.prepareView();
		this.owner.owner.searchManager.showView();
	}
}
