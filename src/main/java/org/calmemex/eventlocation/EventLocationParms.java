/*
 * Groups file/grid, display and model settings plus an event index, and prints them as JSON
 * through toString.
 */
package org.calmemex.eventlocation;

import org.calmemex.parms.JsonUtil;

public class EventLocationParms {
      public FileAndGridParms fileAndGridParms;
       public DisplayParms displayParms;
       public ModelParms modelParms;
       int eventIndex = 0;
       
       public EventLocationParms(){
          fileAndGridParms = new FileAndGridParms();
          displayParms = new DisplayParms();
          modelParms = new ModelParms();
       }
       
       public String toString(){
          return JsonUtil.toJsonString(this);
       }
       
       /**
        * Deep-copies each nested parameter object, so changing the copy leaves the source
        * unchanged.
        */
       public EventLocationParms(EventLocationParms parms){
          this.eventIndex = parms.eventIndex;
          this.fileAndGridParms = new FileAndGridParms(parms.fileAndGridParms);
          this.displayParms = new DisplayParms(parms.displayParms);
          this.modelParms = new ModelParms(parms.modelParms);
       }
       
       
}
