/*
 * WicSearchThread posts this to the main looper to fill the overlay. It shows the search, or the
 * no-network message with the number when the search has no first item. Then it shows the
 * container and schedules the overlay display.
 */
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
			this.owner.owner.overlay.setStatusAndNumber(StringsLocator.getStrings().noNetworkMessage, this.owner.owner.phoneState.getPhoneNumber());
		else {
			this.owner.owner.overlay.setSearchResult(this.search);
		}
		this.owner.owner.overlay.showContainer();
		this.owner.owner.overlay.scheduleShow();
	}
}
