/*
 * Fills the inherited UiStrings text fields with Latin American Spanish wording in the
 * constructor; nothing else runs. callerText, unknownText and privacyPolicy are not assigned, so
 * UiStrings' values stay. The texts mostly use the informal "tú" form and the word "configuración"
 * for settings, so new texts should follow both.
 */
package app.callerid;

/**
 * A second Spanish set with the same fields as SpanishStrings, using "configuración" where the
 * other uses "ajustes".
 */
public final class LatinAmericanSpanishStrings extends UiStrings{
	
	/**
	 * Protected in a final class, so only code in app.callerid can create this set.
	 */
	protected LatinAmericanSpanishStrings(){		
		noNetworkMessage = "No hay resultados debido a una cobertura de red precaria.";
		privateNumber = "Número privado...";
		searching = "Buscando...";
		callComplete = "Llamada completa";
		noAnswer = "Sin respuesta";
		other = "Otro";
		redial = "Volver a marcar";
		// Both the inverted and the closing exclamation mark are part of the text.
		callNow = "¡Llamar ahora!";
		save = "Guardar";
		// Keep the ##1 marker exactly as written, as in the other Spanish set.
		missedCallAt = "Llamada perdida a las: ##1";
		contactSaved = "Contacto guardado";
		newContact = "Nuevo contacto";
		send = "Enviar";
		foundIn = "Encontrado en";
		foundInContacts = "Encontrado en contactos";
		reviewPrompt = "Escribir una reseña (opcional)";
		ratingSent = "Calificación enviada";
		rateCompany = "Calificar a esta compañía";
		// Lower case, matching settingsLink and the word as it appears inside both body texts.
		settingsLabel = "configuración";
		callerIdSettings = "Configuración del identificador de llamadas";
		missedCall = "Llamada perdida";
		// The three description fields share one sentence frame and differ only in the kind of
		// call at the end; keep them parallel.
		missedCallDescription = "El identificador de llamadas guarda el número o devuelve la llamada después de una llamada perdida.";
		completedCall = "Llamada finalizada";
		completedCallDescription = "El identificador de llamadas guarda el número o devuelve la llamada después de finalizar una llamada.";
		// Same text as noAnswer, kept as its own field.
		noAnswerLabel = "Sin respuesta";
		noAnswerDescription = "El identificador de llamadas guarda el número o devuelve la llamada después de una llamada no respondida.";
		realTimeCallerId = "Identificador de llamadas en tiempo real";		
		realTimeCallerIdDescription = "Identificar llamadas - incluso de contactos que no están en tu lista.";
		extras = "Adicionales";
		showContactsCallerId = "Mostrar la identificación de llamadas para los contactos en tu libreta de contactos";
		realTimePlacement = "Ubicación del identificador de llamadas en tiempo real";
		placement = "Ubicación";
		placementTop = "Arriba";
		placementCenter = "Centro";
		placementBottom = "Abajo";
		about = "Acerca de";
		// Repeated word for word as the last paragraph of freeCallerIdBody; change both together.
		usageTermsLink = "Lee los Términos de uso y privacidad";		
		version = "Versión";
		currentScreen = "Pantalla actual";
		changesDelayNotice = "Los cambios se efectuarán en unos minutos";
		pleaseNote = "Tenga en cuenta";
		realTimeRequirement = "El identificador de llamadas en tiempo real solo puede estar activo con al menos otro servicio de identificador de llamadas activo.";
		freeCallerIdTitle = "Identificador de llamadas gratis";
		// Starts in lower case, partway through a sentence. The \n\n breaks separate the
		// paragraphs.
		freeCallerIdBody = "ahora tiene identificador de llamadas gratis. Identificará a los que llaman por ti, incluso a los que no están en tu lista de contactos. El identificador de llamadas aparecerá después de las llamadas y podrás ajustarlo completamente para que se adapten a tus preferencias.\n\nActiva o desactiva el identificador de llamadas en configuración en cualquier momento.\n\nLee los Términos de uso y privacidad";
		// Assigned before freeCallerIdEulaBody here but after it in the other set. This is
		// harmless, because each field is set once.
		settingsLink = "configuración";
		// Shares its first paragraph with freeCallerIdBody word for word and ends with the
		// agreement text instead of the usageTermsLink line; an edit to the shared paragraph goes
		// into both.
		freeCallerIdEulaBody = "ahora tiene identificador de llamadas gratis. Identificará a los que llaman por ti, incluso a los que no están en tu lista de contactos. El identificador de llamadas aparecerá después de las llamadas y podrás ajustarlo completamente para que se adapten a tus preferencias.\n\nAl usar este servicio, aceptas el acuerdo de Licencia de software y la Política de privacidad (inclusive la información sobre cookies).\n\nSi no aceptas, deshabilita el identificador de llamadas en la configuración.";
		goToApp = "Ir a la aplicación";
	}


}
