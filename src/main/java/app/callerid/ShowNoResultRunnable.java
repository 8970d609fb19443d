/*
 * WicSearchThread posts this to the main looper when no server search is stored, and it sets the
 * overlay status to the no-network message.
 */
package app.callerid;

final class ShowNoResultRunnable implements Runnable
{
	final WicSearchThread owner;

	ShowNoResultRunnable(WicSearchThread owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		this.owner.owner.overlay.setStatusText(StringsLocator.getStrings().noNetworkMessage);
	}
}
