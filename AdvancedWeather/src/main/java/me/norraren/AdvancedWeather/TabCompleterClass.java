/*
 * Suggests first-argument subcommands for the AdvancedWeather command by testing the typed prefix
 * against an ordered chain of startsWith checks. Any other argument position gets an empty list,
 * and other commands get null.
 */
package me.norraren.AdvancedWeather;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TabCompleterClass implements TabCompleter
{

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) 
	{
            ArrayList<String> TabList = new ArrayList<String>();
        // Only the first argument is completed; for any other argument count the empty list is
        // returned.
        if((cmd.getName().equalsIgnoreCase("AdvancedWeather"))){
        	if (args.length == 1)
        	{
       
        	  // Longer prefixes are tested before shorter ones: "setcold" and "setcolo" come
        	  // before "setc", and that before "s", otherwise "setcolo" would also offer
        	  // setcolddamage. For example "setc" offers setcolor and setcolddamage, and "set"
        	  // offers all five set commands. Matching is case-sensitive.
        	  if (args[0].startsWith("setd"))
			{
        		  TabList.add("setdisplay");
			}
        	  else
        		  if (args[0].startsWith("setu"))
      			{
        			 TabList.add("setunit");
      			}
        		 else
        			 if (args[0].startsWith("seth"))
        			{
        				 TabList.add("sethotdamage");
        			}
        			else
        				 if (args[0].startsWith("setcold"))
     					{
        					 TabList.add("setcolddamage");
     					}
        				else
        					 if (args[0].startsWith("setcolo"))
     					{
        					 TabList.add("setcolor");
     					}
        					else
        					if (args[0].startsWith("setc"))
     					{
        					 TabList.add("setcolor");
        					 TabList.add("setcolddamage");
     					}
        				else
        					 if (args[0].startsWith("s"))
     					{
        						 TabList.add("setdisplay");
        						 TabList.add("setcolor");
        						 TabList.add("setunit");
        						 TabList.add("setcolddamage");
        						 TabList.add("sethotdamage");
     					}
        				else
        					 if (args[0].startsWith("h"))
     					{
        						 TabList.add("help");
     					}
        				else
        					 if (args[0].startsWith("e"))
     					{
        						 TabList.add("environment");
     					}
        			else
        				 if (args[0].isEmpty())
     					{
        						 TabList.add("setdisplay");
        						 TabList.add("setcolor");
        						 TabList.add("setunit");
        						 TabList.add("setcolddamage");
        						 TabList.add("sethotdamage");
        						 TabList.add("environment");
        						 TabList.add("help");
     					}
        			else
			{
        			// Anything that matches no prefix, such as "x" or "Set", gets no suggestions.
        			TabList.clear();
			}
        	}
        	
        	return TabList;
           
        }
        else
        {
            Collections.sort(TabList);

        }
		return null;
	
	}
}
