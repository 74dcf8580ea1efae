/*
 * Groups file/grid, display, event and processing settings for the event location application, and
 * renders them as JSON through toString. The copy constructor deep-copies the three parameter
 * objects but copies only the array of processing parameters, not its elements.
 */
package org.calmemex.eventlocation;

import org.calmemex.parms.JsonUtil;
import org.calmemex.processing.framework.IModuleParameters;

public class EventLocationAppParms {
      public FileAndGridParms fileAndGridParms;
       public DisplayParms displayParms;
      /**
       * transient keeps the processing modules out of Java serialization.
       */
      public transient IModuleParameters[] procParms;
      int eventIndex = 0;
      SeismicEventParms eventParms;
       
       public EventLocationAppParms(){
          fileAndGridParms = new FileAndGridParms();
          displayParms = new DisplayParms();
          eventParms = new SeismicEventParms();
       }
       
       public String toString(){
          return JsonUtil.toJsonString(this);
       }
       
       public EventLocationAppParms(EventLocationAppParms parms){
          this.eventIndex = parms.eventIndex;
          this.fileAndGridParms = new FileAndGridParms(parms.fileAndGridParms);
          this.displayParms = new DisplayParms(parms.displayParms);
          this.eventParms = new SeismicEventParms(parms.eventParms);
          if(parms.procParms!=null){
             // clone gives a new array holding the same parameter objects; a null procParms stays
             // null in the copy.
             this.procParms = parms.procParms.clone();
          }
       }
       
       
}
