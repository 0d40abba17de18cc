package com.sylania.teacher.manager;

import com.sylania.common.manager.chat.ChatManager;
import com.sylania.teacher.manager.common.CommonManager;
import com.sylania.teacher.manager.file.FileUtilsManager;
import com.sylania.teacher.manager.unit_test.TeacherUnitTestManager;

/**
 * Hands out the managers that talk to the server and to the device. Each is made on first use and
 * kept, so callbacks set on one reach the calls made through it.
 */
public class AppManager {

  private CommonManager commonManager;
  private ChatManager chatManager;
  private TeacherUnitTestManager teacherUnitTestManager;
  private FileUtilsManager fileUtilsManager;

  public CommonManager getCMInstance() {
    if (commonManager == null) {
      commonManager = new CommonManager();
    }
    return commonManager;
  }

  public ChatManager getChatInstance() {
    if (chatManager == null) {
      chatManager = new ChatManager();
    }
    return chatManager;
  }

  public TeacherUnitTestManager getTUMInstance() {
    if (teacherUnitTestManager == null) {
      teacherUnitTestManager = new TeacherUnitTestManager();
    }
    return teacherUnitTestManager;
  }

  public FileUtilsManager getFUMInstance() {
    if (fileUtilsManager == null) {
      fileUtilsManager = new FileUtilsManager();
    }
    return fileUtilsManager;
  }
}
