/*
 * Assigns Spanish text to the inherited UiStrings fields, one literal per line, so building the
 * object is all it takes to get a ready language set. callerText, unknownText and privacyPolicy
 * get no assignment here, so an instance holds whatever UiStrings gives those fields. The two free
 * caller ID notices are the only multi-paragraph texts, and they share their opening paragraph.
 */
package app.callerid;

/**
 * Fills the shared UiStrings fields with one Spanish text set. Field order does not matter because
 * each line is a plain assignment.
 */
public final class SpanishStrings extends UiStrings{
	
	/**
	 * Protected in a final class, so only code in app.callerid can create this set.
	 */
	protected SpanishStrings(){		
		noNetworkMessage = "No ha habido resultados debido a la baja cobertura de red.";
		privateNumber = "Número privado...";
		searching = "Buscando...";
		// callComplete and completedCall are separate fields with different wording here, so a
		// change to one does not reach the other.
		callComplete = "Llamada completa";
		noAnswer = "Sin respuesta";
		other = "Otro";
		redial = "Volver a llamar";
		callNow = "¡Llamar ahora!";
		save = "Guardar";
		// Keep the ##1 marker exactly as written. It sits in the same place in both Spanish sets.
		missedCallAt = "Llamada perdida a las: ##1";
		contactSaved = "Contacto guardado";
		newContact = "Nuevo contacto";
		send = "Enviar";
		foundIn = "Encontrado en";
		foundInContacts = "Encontrado en contactos";
		reviewPrompt = "Escribe una reseña (opcional)";
		ratingSent = "Reseña mandada";
		rateCompany = "Califica esta empresa";
		settingsLabel = "ajustes";
		callerIdSettings = "Ajustes de identificador de llamadas";
		missedCall = "Llamada perdida";
		missedCallDescription = "Identificador de llamada después de una llamada perdida con la opción de guardar el número o volver a llamar.";
		completedCall = "Lllamada realizada";
		completedCallDescription = "Identificador de llamada después de realizar una llamada con la opción de guardar el número o volver a llamar.";
		// Same text as noAnswer but its own field, so the settings label and the call result can
		// be reworded apart.
		noAnswerLabel = "Sin respuesta";
		noAnswerDescription = "Identificador de llamada después de una llamada sin respuesta con la opción de guardar el número o volver a llamar.";
		realTimeCallerId = "Identificador de llamada a tiempo real";		
		realTimeCallerIdDescription = "Identifica quién te llama - incluso a los que no tienes en tu lista de contactos";
		extras = "Extras";
		showContactsCallerId = "Mostrar identificador de llamada para los contactos en tu agenda telefónica";
		realTimePlacement = "Ubicación del identificador de llamada a tiempo real";
		placement = "Ubicación";
		placementTop = "Arriba";
		placementCenter = "Centro";
		placementBottom = "Abajo";
		about = "Acerca de";
		// freeCallerIdBody ends with this text word for word, so keep the two identical.
		usageTermsLink = "Lee las condiciones de uso y privacidad";		
		version = "Versión";
		currentScreen = "Pantalla actual";
		changesDelayNotice = "Los cambios se aplicarián en unos minutos";
		pleaseNote = "Ten en cuenta";
		realTimeRequirement = "El identificador de llamadas a tiempo real solo se puede activar con al menos otra prestación del identificador de llamadas activada.";
		freeCallerIdTitle = "Identificador de llamadas gratis";
		// This text begins in lower case, partway through a sentence. The \n\n breaks divide it
		// into paragraphs, so keep both forms when editing.
		freeCallerIdBody = "ahora tiene un identificador de llamadas gratis. Identificará a quien te llame, incluso a los que no tengas en tu lista de contactos. El identificador de llamadas mostrará un aviso después de las llamadas y puedes ajustarlo por completo según tus preferencias.\n\nActiva/desactiva el identificador de llamadas en los ajustes en cualquier momento.\n\nLee las condiciones de uso y privacidad";
		// Shares its first paragraph with freeCallerIdBody, then replaces the usage terms line
		// with two paragraphs: one on accepting the EULA and privacy policy, and one on turning
		// the feature off in settings.
		freeCallerIdEulaBody = "ahora tiene un identificador de llamadas gratis. Identificará a quien te llame, incluso a los que no tengas en tu lista de contactos. El identificador de llamadas mostrará un aviso después de las llamadas y puedes ajustarlo por completo según tus preferencias.\n\nAl utilizar este servicio, aceptas el acuerdo de licencia de usuario final (EULA) y la política de privacidad (incluida la información sobre cookies).\n\nSi no estás de acuerdo, desactiva el identificador de llamadas en los ajustes.";
		// Holds the same text as settingsLabel in this set.
		settingsLink = "ajustes";
		// The constructor ends here; no field is computed from another, so there is nothing to
		// update elsewhere when one value changes.
		goToApp = "Ir a la aplicación";
	}


}
