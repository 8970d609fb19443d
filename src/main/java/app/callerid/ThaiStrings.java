/*
 * Sets the Thai text for the inherited UiStrings fields in a constructor made only of literal
 * assignments, so the order of the lines has no effect. callerText, unknownText and privacyPolicy
 * get no value here, so those keep whatever UiStrings gives them. The two free caller ID notices
 * share their first paragraph.
 */
package app.callerid;

/**
 * All fields set here are inherited from UiStrings. The constructor is protected and the class
 * final, so only code in this package can create an instance.
 */
public final class ThaiStrings extends UiStrings {

	/**
	 * Takes no arguments and has no logic; building the object is the whole job.
	 */
	protected ThaiStrings() {
		noNetworkMessage = "ไม่มีผลการค้นหาเพราะการครอบคลุมของเครือข่ายต่ำ";
		privateNumber = "หมายเลขส่วนตัว...";
		searching = "กำลังค้นหา...";
		callComplete = "เสร็จสิ้นการโทร";
		noAnswer = "ไม่ตอบรับ";
		other = "อื่นๆ";
		redial = "โทรอีกครั้ง";
		callNow = "โทรเลย!";
		save = "บันทึก";
		// Leave the ##1 token exactly as written when changing this text.
		missedCallAt = "สายไม่ได้รับเมื่อ: ##1";
		contactSaved = "บันทึกการติดต่อแล้ว";
		newContact = "ติดต่อใหม่";
		send = "ส่ง";
		foundIn = "พบใน";
		foundInContacts = "พบในรายชื่อผู้ติดต่อ";
		reviewPrompt = "เขียนข้อคิดเห็น(ถ้ามี)";
		ratingSent = "ส่งการให้คะแนนแล้ว";
		rateCompany = "ให้คะแนนบริษัทนี้";
		// settingsLink below carries the same text.
		settingsLabel = "การตั้งค่า";
		callerIdSettings = "การตั้งค่าชื่อผู้โทร";
		missedCall = "สายไม่ได้รับ";
		missedCallDescription = "ชื่อผู้โทรจะขึ้นพร้อมตัวเลือกให้บันทึกหมายเลขหรือโทรกลับ หลังมีสายที่ไม่รับ";
		// Same text as callComplete, but a separate field, so either can change without affecting the
		// other.
		completedCall = "เสร็จสิ้นการโทร";
		completedCallDescription = "ชื่อผู้โทรจะขึ้นพร้อมตัวเลือกให้บันทึกหมายเลขหรือโทรกลับ หลังเสร็จสิ้นการโทร";
		// Same text as noAnswer, kept as its own field for the same reason.
		noAnswerLabel = "ไม่ตอบรับ";
		noAnswerDescription = "ชื่อผู้โทรจะขึ้นพร้อมตัวเลือกให้บันทึกหมายเลขหรือโทรกลับ หลังไม่มีการรับสาย";
		
		realTimeCallerId = "ชื่อผู้โทรตามเวลาจริง";
		realTimeCallerIdDescription = "ระบุชื่อผู้โทร - แม้ว่าจะไม่ได้อยู่ในรายชื่อติดต่อของคุณ";
		extras = "เพิ่มเติม";
		showContactsCallerId = "แสดงชื่อผู้โทรเพื่อติดต่อในรายชื่อผู้ติดต่อของคุณ";
		realTimePlacement = "ตำแหน่งชื่อผู้โทรตามเวลาจริง";
		placement = "การกำหนด";
		placementTop = "สูงสุด";
		placementCenter = "ศูนย์กลาง";
		placementBottom = "ต่ำสุด";
		about = "เกี่ยวกับ";
		usageTermsLink = "อ่านเงื่อนไขการใช้และความเป็นส่วนตัว";
		version = "เวอร์ชั่น";
		currentScreen = "หน้าจอปัจจุบัน";
		changesDelayNotice = "การเปลี่ยนแปลงจะเกิดขึ้นในอีกไม่กี่นาที";
		pleaseNote = "โปรดสังเกต";
		realTimeRequirement = "ชื่อผู้โทรตามเวลาจริงจะใช้งานได้ก็ต่อเมื่อมีการเปิดการใช้งานฟีเจอร์ชื่อผู้โทรอื่นอย่างน้อยหนึ่งฟีเจอร์";
		freeCallerIdTitle = "ชื่อผู้โทรฟรี";
		freeCallerIdBody = "ชื่อผู้โทรแบบฟรีๆ มีให้แล้วตอนนี้ โดยจะระบุชื่อผู้โทรให้กับคุณ \u2013 แม้จะไม่ได้อยู่ในรายชื่อติดต่อของคุณก็ตาม ชื่อผู้โทรจะแสดงขึ้นมาในรูปแบบป๊อปอัพหลังการโทร และคุณก็สามารถปรับแต่งได้เต็มที่ตามต้องการ สามารถเปิด/ปิด การใช้งานชื่อผู้โทรเมื่อใดก็ได้ในการตั้งค่า\n\nอ่านเงื่อนไขการใช้และความเป็นส่วนตัว";
		settingsLink = "การตั้งค่า";
		// Same first paragraph as freeCallerIdBody, then one more paragraph in which the agreement
		// sentence and the instruction to turn the feature off run together with no further break.
		freeCallerIdEulaBody = "ชื่อผู้โทรแบบฟรีๆ มีให้แล้วตอนนี้ โดยจะระบุชื่อผู้โทรให้กับคุณ \u2013 แม้จะไม่ได้อยู่ในรายชื่อติดต่อของคุณก็ตาม ชื่อผู้โทรจะแสดงขึ้นมาในรูปแบบป๊อปอัพหลังการโทร และคุณก็สามารถปรับแต่งได้เต็มที่ตามต้องการ สามารถเปิด/ปิด การใช้งานชื่อผู้โทรเมื่อใดก็ได้ในการตั้งค่า\n\nการใช้บริการนี้ จะถือว่าคุณได้ยอมรับข้อตกลงอนุญาตให้ใช้สิทธิ์แก่ผู้ใช้ปลายทาง และนโยบายความเป็นส่วนตัว (รวมถึงข้อมูลเกี่ยวกับคุ้กกี้) แล้ว หากคุณไม่ยอมรับ กรุณาปิดการใช้งาน Caller ID ในการตั้งค่า";
		// The constructor ends here, so every field this class sets is filled before any caller
		// can read it.
		goToApp = "ไปยังแอพพลิเคชั่น";
	}
}
